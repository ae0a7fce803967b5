/*
 * Shows date and time pickers and hands back the user's choice. The two material methods open a
 * date dialog whose callback zero-pads the fields into a "year-MM-dd" string; the full variant
 * then opens a time dialog and appends " HH:mm" before calling the MaterialDateInterface. The four
 * TimePickerView methods build the same wheel picker, differing only in which columns are shown,
 * and pass the result straight to the caller's listener. The padded string fields are written by
 * the callbacks and overwritten by each new pick.
 */
package hzkj.hzkj_data_library.ui.date;

import android.content.Context;
import android.graphics.Color;

import androidx.fragment.app.FragmentManager;

import com.bigkoo.pickerview.TimePickerView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;
import java.util.Date;

public class DateSelectUtil {

    /**
     * Holds the last picked parts as padded text, shared by both material methods; _second is
     * never assigned in this class.
     */
    private String _year = "";
    private String _month = "";
    private String _day = "";
    private String _hour = "";
    private String _minute = "";
    private String _second = "";

    /**
     * Read by Color.parseColor whenever a material dialog is built, so it must be a parseable
     * color string or building the dialog throws IllegalArgumentException.
     */
    public String _accent_color = "#148f70";

    /**
     * Receives the finished text, either "year-MM-dd" or "year-MM-dd HH:mm".
     */
    public interface MaterialDateInterface {
        void _get_date_all(String _data);
    }

    /**
     * Chains two dialogs: the time dialog is created and shown only inside the date callback, so
     * cancelling the date dialog means the interface is never called.
     */
    public void _select_hz_material_date_all(final FragmentManager _manager, final MaterialDateInterface _interface) {
        final Calendar _calendar = Calendar.getInstance();
        DatePickerDialog _dialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog _dialog, int _year, int _month, int _day) {
                DateSelectUtil.this._year = _year + "";
                // The dialog's month is zero-based like Calendar, so one is added before padding;
                // index 2 becomes "03" and index 11 becomes "12".
                if((_month + 1) < 10){
                    DateSelectUtil.this._month = "0" + (_month + 1);
                }else{
                    DateSelectUtil.this._month = (_month + 1) + "";
                }
                // The day is already one-based and is only padded, so 5 becomes "05".
                if(_day < 10){
                    DateSelectUtil.this._day = "0" + _day;
                }else{
                    DateSelectUtil.this._day = _day + "";
                }
                // Both listeners must be set before the result is built, because the time listener
                // reads the month and day fields that were just written above.
                TimePickerDialog _dialog2 = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePickerDialog timePickerDialog, int hour, int minute, int second) {

                        // Hours and minutes below 10 get a leading zero, so 9 and 7 give "09:07".
                        if(hour < 10){
                            DateSelectUtil.this._hour = "0" + hour;
                        }else{
                            DateSelectUtil.this._hour = hour + "";
                        }
                        if(minute < 10){
                            DateSelectUtil.this._minute = "0" + minute;
                        }else{
                            DateSelectUtil.this._minute = minute + "";
                        }
                        // The year comes from the enclosing onDateSet parameter, not the field,
                        // and is not padded.
                        _interface._get_date_all(_year + "-" + DateSelectUtil.this._month + "-" + DateSelectUtil.this._day + " " + DateSelectUtil.this._hour + ":" + DateSelectUtil.this._minute);
                    }
                }, _calendar.get(Calendar.HOUR),_calendar.get(Calendar.MINUTE),false);
                _dialog2.setAccentColor(Color.parseColor(_accent_color));
                _dialog2.setVersion(TimePickerDialog.Version.VERSION_1);
                // The tags name the fragments in the given FragmentManager, so the same manager
                // must be usable for showing dialogs at this point.
                _dialog2.show(_manager, "hztimepickerdialog");
            }
        }, _calendar.get(Calendar.YEAR), _calendar.get(Calendar.MONTH), _calendar.get(Calendar.DAY_OF_MONTH));
        _dialog.setAccentColor(Color.parseColor(_accent_color));
        _dialog.setVersion(DatePickerDialog.Version.VERSION_1);
        _dialog.setScrollOrientation(DatePickerDialog.ScrollOrientation.HORIZONTAL);
        _dialog.show(_manager, "hzdatepickerdialog");
    }

    /**
     * Same as the full variant up to the date callback, but it calls the interface right away with
     * no time part.
     */
    public void _select_hz_material_date(final FragmentManager _manager, final MaterialDateInterface _interface) {
        final Calendar _calendar = Calendar.getInstance();
        DatePickerDialog _dialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog _dialog, int _year, int _month, int _day) {
                DateSelectUtil.this._year = _year + "";
                if((_month + 1) < 10){
                    DateSelectUtil.this._month = "0" + (_month + 1);
                }else{
                    DateSelectUtil.this._month = (_month + 1) + "";
                }
                if(_day < 10){
                    DateSelectUtil.this._day = "0" + _day;
                }else{
                    DateSelectUtil.this._day = _day + "";
                }
                _interface._get_date_all(_year + "-" + DateSelectUtil.this._month + "-" + DateSelectUtil.this._day);
            }
        }, _calendar.get(Calendar.YEAR), _calendar.get(Calendar.MONTH), _calendar.get(Calendar.DAY_OF_MONTH));
        _dialog.setAccentColor(Color.parseColor(_accent_color));
        _dialog.setVersion(DatePickerDialog.Version.VERSION_1);
        _dialog.setScrollOrientation(DatePickerDialog.ScrollOrientation.HORIZONTAL);
        _dialog.show(_manager, "hzdatepickerdialog");
    }

    /**
     * All six columns are enabled, following the label order year, month, day, hour, minute,
     * second; the listener gets the picked Date directly.
     */
    public void _select_date_all(Context _context, TimePickerView.OnTimeSelectListener _selectListener, Date _date) {
        TimePickerView _pickerView = new TimePickerView.Builder(_context, _selectListener)
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDecorView(null)
                .build();
        // With a null date the picker keeps whatever default the library opens on; otherwise it
        // starts at the given instant.
        if (_date != null) {
            Calendar _calendar = Calendar.getInstance();
            _calendar.setTime(_date);
            _pickerView.setDate(_calendar);
        }
        _pickerView.show();
    }

    /**
     * Only year, month and day are shown; the hidden columns get empty labels.
     */
    public void _select_date_day(Context _context, TimePickerView.OnTimeSelectListener _selectListener, Date _date) {
        TimePickerView _pickerView = new TimePickerView.Builder(_context, _selectListener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDecorView(null)
                .build();
        if (_date != null) {
            Calendar _calendar = Calendar.getInstance();
            _calendar.setTime(_date);
            _pickerView.setDate(_calendar);
        }
        _pickerView.show();
    }

    /**
     * Adds the hour column to the day picker.
     */
    public void _select_date_hour(Context _context, TimePickerView.OnTimeSelectListener _selectListener, Date _date) {
        TimePickerView _pickerView = new TimePickerView.Builder(_context, _selectListener)
                .setType(new boolean[]{true, true, true, true, false, false})
                .setLabel("年", "月", "日", "时", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDecorView(null)
                .build();
        if (_date != null) {
            Calendar _calendar = Calendar.getInstance();
            _calendar.setTime(_date);
            _pickerView.setDate(_calendar);
        }
        _pickerView.show();
    }

    /**
     * Shows every column up to minutes and leaves out seconds.
     */
    public void _select_date_minute(Context _context, TimePickerView.OnTimeSelectListener _selectListener, Date _date) {
        TimePickerView _pickerView = new TimePickerView.Builder(_context, _selectListener)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDecorView(null)
                .build();
        if (_date != null) {
            Calendar _calendar = Calendar.getInstance();
            _calendar.setTime(_date);
            _pickerView.setDate(_calendar);
        }
        _pickerView.show();
    }
}
