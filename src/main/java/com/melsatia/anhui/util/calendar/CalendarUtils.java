/*
 * Manages reminder events in a local calendar named "anhui" through the CalendarContract provider.
 * Every other method first calls checkAndAddCalendarAccount for the calendar id, so the calendar
 * is made on first use. Events are inserted with a reminder of zero minutes, and are looked up or
 * deleted by calendar id and exact title. The resolver calls need the calendar read and write
 * permissions and throw SecurityException without them.
 */
package com.melsatia.anhui.util.calendar;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * Schedule reminders in the phone's calendar: the app keeps its own local calendar, and a schedule with a reminder is
 * an event there (found again by its title) that alerts at its start.
 */
public class CalendarUtils {

    private static final String ACCOUNT_NAME = "anhui";

    /** The id of the app's calendar, made first when it isn't there yet. */
    public static long checkAndAddCalendarAccount(Context context) {
        ContentResolver resolver = context.getContentResolver();
        // Matches on both account name and the local account type, so a calendar of another
        // account type with the same name is not taken.
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI, new String[] {CalendarContract.Calendars._ID},
                CalendarContract.Calendars.ACCOUNT_NAME + "=? AND " + CalendarContract.Calendars.ACCOUNT_TYPE + "=?",
                new String[] {ACCOUNT_NAME, CalendarContract.ACCOUNT_TYPE_LOCAL}, null)) {
            // A null cursor and an empty result both fall through to making the calendar.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        ContentValues calendar = new ContentValues();
        calendar.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        calendar.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        calendar.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME);
        calendar.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME);
        calendar.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        calendar.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        calendar.put(CalendarContract.Calendars.VISIBLE, 1);
        calendar.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        calendar.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // The provider accepts a new calendar only from a sync-adapter caller, which is why the
        // flag and the account name and type go in the uri.
        Uri asAccount = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        // The new row's uri ends with its id, for example .../calendars/7 gives 7. A null uri from
        // the insert throws NullPointerException here.
        return Long.parseLong(resolver.insert(asAccount, calendar).getLastPathSegment());
    }

    /** Puts the schedule in the app's calendar, with an alert at its start. */
    public static void addCalendarEvent(Context context, String title, String description, long begin, long end) {
        ContentValues event = new ContentValues();
        // Each call may query for the calendar and, on first use, create it before the event is
        // added.
        event.put(CalendarContract.Events.CALENDAR_ID, checkAndAddCalendarAccount(context));
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        // begin and end are epoch milliseconds, as DTSTART and DTEND take them.
        event.put(CalendarContract.Events.DTSTART, begin);
        event.put(CalendarContract.Events.DTEND, end);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // The provider requires a time zone on every event; the device's current zone is used.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri added = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
        ContentValues reminder = new ContentValues();
        // The reminder row points to its event by the id at the end of the insert's uri.
        reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(added.getLastPathSegment()));
        // Zero minutes before the start, so the alert fires at the start time itself.
        reminder.put(CalendarContract.Reminders.MINUTES, 0);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
    }

    /**
     * Takes the schedule out of the app's calendar. It is found by its title, as checkCalendarEvent finds it: the
     * screens show its text in other forms (plain, or from HTML), so the text is not compared.
     */
    public static void deleteCalendarEvent(Context context, String title, String description) {
        // description is not used. Every event in the app's calendar whose title equals title is
        // removed, so two schedules with one title go together.
        context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                CalendarContract.Events.CALENDAR_ID + "=? AND " + CalendarContract.Events.TITLE + "=?",
                new String[] {String.valueOf(checkAndAddCalendarAccount(context)), title});
    }

    /** Whether the app's calendar holds a reminder for the schedule of this title. */
    public static boolean checkCalendarEvent(Context context, String title) {
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[] {CalendarContract.Events._ID},
                CalendarContract.Events.CALENDAR_ID + "=? AND " + CalendarContract.Events.TITLE + "=?",
                new String[] {String.valueOf(checkAndAddCalendarAccount(context)), title}, null)) {
            // True when at least one event with that title exists; a null cursor counts as none.
            return cursor != null && cursor.moveToFirst();
        }
    }
}
