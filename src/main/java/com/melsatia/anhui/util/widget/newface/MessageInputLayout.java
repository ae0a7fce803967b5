/*
 * Builds the chat input bar from its layout and wires only the switching inside it. The voice icon
 * toggles between the text box and the talk button. The face grid shows each code as its picture
 * and appends a tapped code to the text. The show and hide methods keep at most one panel visible.
 * The buttons stay public so the screen can attach its own listeners. The face grid reads
 * FaceConversionUtil, which loads the emoji file on first use.
 */
package com.melsatia.anhui.util.widget.newface;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsatia.anhui.R;
import com.melsatia.anhui.util.photo.KeyBoardUtils;

/**
 * A chat's input bar: text (or, after the voice icon, a hold-to-talk button), the face panel whose faces go into the
 * text as their codes, and the panel of more things to send (camera, picture, file). The screen listens to the
 * buttons; the bar switches its own panels.
 */
public class MessageInputLayout extends LinearLayout {

    public final ImageView iv_voice;
    public final View edit_layout;
    public final EditText et_sendmessage;
    public final Button btn_voice;
    public final View iv_face;
    public final View iv_more;
    public final Button btn_send;
    public final GridView faceLayout;
    public final View moreLayout;
    public final View rc_ic_camera;
    public final View rc_ic_pic;
    public final View ll_location;

    public MessageInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflates into this view itself, so the findViewById calls below search the inflated
        // children and must come after it.
        inflate(context, R.layout.u3_message_input_layout, this);
        iv_voice = findViewById(R.id.iv_voice);
        edit_layout = findViewById(R.id.edit_layout);
        et_sendmessage = findViewById(R.id.et_sendmessage);
        btn_voice = findViewById(R.id.btn_voice);
        iv_face = findViewById(R.id.iv_face);
        iv_more = findViewById(R.id.iv_more);
        btn_send = findViewById(R.id.btn_send);
        faceLayout = findViewById(R.id.face_layout);
        moreLayout = findViewById(R.id.more_layout);
        rc_ic_camera = findViewById(R.id.rc_ic_camera);
        rc_ic_pic = findViewById(R.id.rc_ic_pic);
        ll_location = findViewById(R.id.ll_location);

        iv_voice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The talk button's visibility serves as the mode flag: when it is hidden, a tap
                // switches to talk mode, swaps the icon to the keyboard and closes both panels.
                boolean talk = btn_voice.getVisibility() != VISIBLE;
                btn_voice.setVisibility(talk ? VISIBLE : GONE);
                edit_layout.setVisibility(talk ? GONE : VISIBLE);
                iv_voice.setImageResource(talk ? R.drawable.u3_message_keyboard_icon : R.drawable.rc_message_bar_vioce_icon);
                hideFaceLayout();
            }
        });
        // Resource 0 is never inflated, because getView builds its own TextView cells.
        faceLayout.setAdapter(new ArrayAdapter<String>(context, 0,
                FaceConversionUtil.getInstace().getFaceCodes(context)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView face = convertView == null ? new TextView(getContext()) : (TextView) convertView;
                face.setGravity(Gravity.CENTER);
                face.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                // The padding is in raw pixels, unlike the 20 sp text size.
                face.setPadding(0, 12, 0, 12);
                face.setText(FaceConversionUtil.getInstace().getExpressionString(getContext(), getItem(position)));
                return face;
            }
        });
        faceLayout.setOnItemClickListener((parent, view, position, id) -> {
            // A tapped code is appended at the end of the text, not at the cursor. The whole text
            // is then rendered again, so earlier codes keep their pictures.
            String text = et_sendmessage.getText().toString() + parent.getItemAtPosition(position);
            et_sendmessage.setText(FaceConversionUtil.getInstace().getExpressionString(getContext(), text));
            // Moves the cursor past the appended code; after setText it would otherwise sit at the
            // start.
            et_sendmessage.setSelection(et_sendmessage.length());
        });
    }

    public void showFaceLayout() {
        // Hides the soft keyboard first, so the panel shows in its place.
        KeyBoardUtils.closeKeybord(et_sendmessage, getContext());
        moreLayout.setVisibility(GONE);
        faceLayout.setVisibility(VISIBLE);
    }

    public void showMoreLayout() {
        KeyBoardUtils.closeKeybord(et_sendmessage, getContext());
        faceLayout.setVisibility(GONE);
        moreLayout.setVisibility(VISIBLE);
    }

    /** Closes both panels. */
    public void hideFaceLayout() {
        faceLayout.setVisibility(GONE);
        moreLayout.setVisibility(GONE);
    }
}
