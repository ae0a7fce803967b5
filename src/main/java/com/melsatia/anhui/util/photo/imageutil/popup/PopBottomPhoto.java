/*
 * Turns the bottom menu into a photo picker that starts ImagePopActivity. The constructor selects
 * single (state 0) or multi (state 1) selection, builds one Intent for that mode and adds camera
 * and gallery rows. Each row stamps a picType extra on the shared Intent before starting the
 * activity. setReturn, setMax and setCut add more extras to the same Intent, so they need state 0
 * or 1 and must run before a row is tapped.
 */
package com.melsatia.anhui.util.photo.imageutil.popup;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.melsatia.anhui.util.photo.imageutil.ImagePopActivity;

public class PopBottomPhoto extends PopBottomMenu {

	// 首次显示时直接打开相机
	public static boolean firstInit = true;
	/**
	 * Built by getSingleIntent or getMoreIntent and reused for every launch. It stays null for any
	 * state other than 0 or 1.
	 */
	Intent intent = null;
	/** 参数 */
	private int state = 0;
	/** 回调事件名 */
	String returnName = "refreshCutPic";
	int Max = 9;
	boolean isCut = true;
	int w = 300, h = 300;

	public PopBottomPhoto(Context context, int state) {
		super(context);
		this.state = state;
		// Runs after the super constructor, so initUI has already created the views that setTitle
		// and the button setters use.
		initByCode();
	}

	private void initByCode() {
		switch (state) {
		case 0:
			intent = getSingleIntent();
			setTitle("选择照片", 0, View.VISIBLE).setFirstBtn("拍照", 0, new android.view.View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openCameras();
				}
			}).setSecondBtn("从相册选择", 0, new android.view.View.OnClickListener() {
				@Override
				public void onClick(View v) {
					intent.putExtra("picType", PopBottomMenuMode.PIC_PHOTO);
					context.startActivity(intent);
				}
			});
			break;
		case 1:
			intent = getMoreIntent();
			setTitle("选择照片", 0, View.VISIBLE).setFirstBtn("拍照", 0, new android.view.View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openCameras();
				}
			}).setSecondBtn("从相册选择", 0, new android.view.View.OnClickListener() {
				@Override
				public void onClick(View v) {
					intent.putExtra("picType", PopBottomMenuMode.PIC_PHOTO);
					context.startActivity(intent);
				}
			});
			break;
		default:
			break;
		}
	}

	private void openCameras() {
		// picType is overwritten on each launch, which lets one Intent serve both the camera and
		// the gallery rows.
		intent.putExtra("picType", PopBottomMenuMode.PIC_CAMERA);
		context.startActivity(intent);
	}

	/**
	 * 获取单选的Intent
	 */
	private Intent getSingleIntent() {
		intent = new Intent(context, ImagePopActivity.class);
		intent.putExtra("state", state);
		intent.putExtra("isMore", false);
		// 设置是否裁剪图片
		intent.putExtra("isCut", true);
		return intent;
	}

	/**
	 * 获取多选的Intent
	 */
	private Intent getMoreIntent() {
		intent = new Intent(context, ImagePopActivity.class);
		intent.putExtra("state", state);
		intent.putExtra("isMore", true);
		return intent;
	}

	@Override
	public PopBottomMenu setTitle(String title, int textColor, int visibility) {
		return super.setTitle(title, textColor, visibility);
	}

	/**
	 * @param returnName
	 *            the returnName to set
	 */
	public PopBottomPhoto setReturn(String returnName) {
		this.returnName = returnName;
		intent.putExtra("returnName", returnName);
		return this;
	}

	/**
	 * @param max
	 *            the max to set
	 */
	public PopBottomPhoto setMax(int max) {
		this.Max = max;
		intent.putExtra("max", max);
		return this;
	}

	/**
	 * @param isCut
	 *            the isCut to set
	 */
	public PopBottomPhoto setCut(boolean isCut, int w, int h) {
		this.isCut = isCut;
		this.w = w;
		this.h = h;
		intent.putExtra("isCut", isCut);
		intent.putExtra("w", w);
		intent.putExtra("h", h);
		return this;
	}

	public static boolean checkSD() {
		// Returns true only when the external storage state is exactly MEDIA_MOUNTED.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public void show(View parent) {
		// The menu is shown only when checkSD passes. The static firstInit is shared by all
		// instances, so the first show in the process opens the camera at once and closes the
		// menu. Later shows leave the menu open.
		if (checkSD()) {
			super.show(parent);
			if (firstInit) {
				openCameras();
				firstInit = false;
				dismiss();
			}
		} else {
			showToast("暂无内存卡");
		}
	}

	/**
	 * 短暂显示Toast提示
	 */
	private void showToast(String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
