/*
 * Turns face codes in chat text into inline pictures. A lazily built singleton loads the emoji
 * asset once into an ordered code-to-name map and one alternation regex, and later calls reuse
 * both. Both face methods load first and then work under the instance lock, so the map and the
 * pattern are read only after they are complete.
 */
package com.melsatia.anhui.util.widget.newface;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The chat's faces: a face is a code in the message text (the codes that /api/user/selectEmoji lists), shown as its
 * picture. The emoji data file (assets/emoji) holds one face a line: the name of its drawable, a comma, its code.
 */
public class FaceConversionUtil {

    private static FaceConversionUtil instance;

    /** Face code to the name of its picture, in the file's order. */
    private final Map<String, String> faces = new LinkedHashMap<>();
    private Pattern codes;

    public static synchronized FaceConversionUtil getInstace() {
        if (instance == null) {
            instance = new FaceConversionUtil();
        }
        return instance;
    }

    /** Reads the emoji data file (once; the application does it at its start). */
    public synchronized void getFileText(Context context) {
        // The compiled pattern marks a finished load, so repeat calls return at once.
        if (codes != null) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("emoji"), "UTF-8"))) {
            StringBuilder alternatives = new StringBuilder();
            for (String line; (line = reader.readLine()) != null; ) {
                // A limit of 2 keeps any further commas inside the code; a line "smile,[s]" maps
                // code "[s]" to drawable "smile".
                String[] face = line.split(",", 2);
                // A repeated code keeps its first position in the map but takes the later line's
                // name.
                faces.put(face[1], face[0]);
                // Quoting makes brackets and other regex characters in a code match literally; the
                // codes are joined with |, giving something like \Q[s]\E|\Q[h]\E.
                alternatives.append(alternatives.length() == 0 ? "" : "|").append(Pattern.quote(face[1]));
            }
            codes = Pattern.compile(alternatives.toString());
        } catch (IOException e) {
            throw new IllegalStateException("the emoji data file can't be read", e);
        }
    }

    /** The face codes, in the order the face panel shows them. */
    public synchronized List<String> getFaceCodes(Context context) {
        getFileText(context);
        return new ArrayList<>(faces.keySet());
    }

    /** The text with each face code in it shown as the face's picture, as high as a line of text. */
    public synchronized SpannableString getExpressionString(Context context, String text) {
        getFileText(context);
        SpannableString spannable = new SpannableString(text);
        // The picture's side is 20 dp converted to pixels, for example 60 px at density 3.0.
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        Matcher matcher = codes.matcher(text);
        // Matches are found left to right without overlap, and alternatives are tried in file
        // order, so an earlier code wins where two codes start at the same place.
        while (matcher.find()) {
            String name = faces.get(matcher.group());
            Drawable picture = ContextCompat.getDrawable(context,
                    context.getResources().getIdentifier(name, "drawable", context.getPackageName()));
            picture.setBounds(0, 0, size, size);
            spannable.setSpan(new ImageSpan(picture), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
