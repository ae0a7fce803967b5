/*
 * Caches the child views of one list row and is stored in that row's tag, so a recycled row reuses
 * both the holder and its lookups. Each setter finds the view by id, usually makes it visible,
 * applies the content and returns the holder for chaining. A setter does nothing when the id is
 * not found.
 */
package com.melsatia.anhui.util.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsatia.anhui.util.CcImageLoaderUtil;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * ViewHolder 列表适配器辅助类
 */
public class CcViewHolder {
	/**
	 * Maps view ids to views already found in mConvertView.
	 */
	private final SparseArray<View> mViews;
	private View mConvertView;
	/**
	 * Refreshed on every call to get, so listeners that read getPosition() during a click see the
	 * row's current position.
	 */
	public int mPosition = 0;
	private Context context;

	private CcViewHolder(Context context, ViewGroup parent, int layoutId, int position, View defaultView) {
		this.context = context;
		this.mPosition = position;
		mViews = new SparseArray<View>();

		// A non-zero layoutId takes priority over defaultView. One of the two must be given,
		// because mConvertView is used by setTag right after.
		if (layoutId != 0) {
			mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
			//添加自动布局
			AutoUtils.autoSize(mConvertView);
		} else if (defaultView != null) {
			mConvertView = defaultView;
		}
		// setTag
		mConvertView.setTag(this);
	}

    /**
     * 设置控件高度
     *
     * @param width    宽度
     * @param height   高度
     * @param viewById 控件id
     */
    public void setViewSize(Integer width, Integer height, int viewById) {
        // A null width or height leaves that dimension as it was, which is why boxed Integer is
        // used.
        View view = getView(viewById);
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (width != null) {
                layoutParams.width = width;
            }
            if (height != null) {
                layoutParams.height = height;
            }
            view.setLayoutParams(layoutParams);
        }
    }


	/**
	 * A non-null convertView must carry a tag set by this class. On reuse only the position
	 * changes, and the cached child views are kept.
	 */
	public static CcViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position, View defaultView) {
		if (convertView == null) {
			return new CcViewHolder(context, parent, layoutId, position, defaultView);
		} else {
			CcViewHolder holder = (CcViewHolder) convertView.getTag();
			holder.mPosition = position;
			return holder;
		}
	}

	public View getConvertView() {
		return mConvertView;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int viewId) {
		// Successful lookups are cached. Misses are not cached, so a missing id is searched again
		// on every call.
		View view = mViews.get(viewId);
		if (view == null) {
			view = mConvertView.findViewById(viewId);
			if (view == null) {
				return null;
			}
			mViews.put(viewId, view);
		}
		return (T) view;
	}

	/**
	 * 设置View可视状态
	 *
	 * @param viewId
	 * @param visible     可选参数View.VISIBLE View.INVISIBLE View.GONE
	 * @return
	 */
	public  CcViewHolder setViewVisible(int viewId, int visible ) {
		View  view = getView(viewId);
		if(view ==null){return this;}
		view.setVisibility(visible) ;
		return this;
	}

	/**
	 *  给View添加点击事件
	 * @param viewId
	 * @param listener
	 * @return
	 */
	public  CcViewHolder setViewOnclickListener(int viewId , View.OnClickListener listener) {
		View  view = getView(viewId);
		if(view ==null){return this;}
		view.setOnClickListener(listener);
		return this;
	}

	/**
	 * 设置文字内容
	 * @param viewId
	 * @param text
	 * @return
	 */
	public CcViewHolder setText(int viewId, CharSequence text) {
		// Makes the view visible before setting the text, so rows hidden earlier reappear. The
		// String overload below does the same.
		TextView view = (TextView) getView(viewId);
		if(view ==null) {return this;}
		view.setVisibility(View.VISIBLE);
		view.setText(text);
		return this;
	}
	/**
	 * 设置文字内容 String
	 * @param viewId
	 * @param text
	 * @return
	 */
	public CcViewHolder setText(int viewId, String text ) {
		TextView view = (TextView) getView(viewId);
		if(view ==null){return this;}
		view.setVisibility(View.VISIBLE) ;
		view.setText(text);
		return this;
	}

	/**
	 * 设置 图片资源
	 * @param viewId
	 * @param drawableId
	 * @return
	 */
	public CcViewHolder setImageResource(int viewId, int drawableId) {
		ImageView view = (ImageView) getView(viewId);
		if(view !=null){
			view.setVisibility(View.VISIBLE);
			view.setImageResource(drawableId);
		}
		return this;
	}

	/**
	 * 设置 View的背景图片资源
	 *  R.mipmap.icon_btn_green
	 * @param viewId
	 * @param drawableId
	 * @return
	 */
	public CcViewHolder setViewBackgroundResoure(int viewId, int drawableId){
		View view = getView(viewId);
		if(view !=null){
			view.setVisibility(View.VISIBLE);
			view.setBackgroundResource(drawableId);
		}
		return this;
	}

	/**
	 * 设置 imageView的Bitmap资源
	 * @param viewId
	 * @param bm
	 * @return
	 */
	public CcViewHolder setImageBitmap(int viewId, Bitmap bm) {
		ImageView view = (ImageView) getView(viewId);
		if(view ==null){return this;}
		view.setVisibility(View.VISIBLE);
		view.setImageBitmap(bm);
		return this;
	}

	/**
	 * 加载指定路径的图片
	 * @param viewId
	 * @param url
	 * @return
	 */
	public CcViewHolder setImageByUrl(int viewId, String url,Context context) {
		ImageView view = (ImageView) getView(viewId);
		if(view ==null){return this;}
		view.setVisibility(View.VISIBLE);

		// Loading is done by the shared CcImageLoaderUtil instance for the given context.
		CcImageLoaderUtil.getIns(context).display(url,view);

		return this;
	}

	public CcViewHolder setImageByUrl(int viewId, String url,int default_img,Context context) {
		ImageView view = (ImageView) getView(viewId);
		if(view ==null){return this;}
		view.setVisibility(View.VISIBLE);

		CcImageLoaderUtil.getIns(context).display(url,view,default_img);

		return this;
	}

	/*************************************************************************
	 *		设置按钮信息
	 **************************************************************************/
	/**
	 * 设置按钮信息
	 */
	public CcViewHolder setButton(int viewId, String text, int drawableId, boolean showDrawable) {
		Button mButton = (Button) getView(viewId);
		if (mButton ==null){return this;}
		mButton.setVisibility(View.VISIBLE);
		mButton.setText(text);
		// The background is set whenever showDrawable is true or drawableId is non-zero. With
		// showDrawable true and drawableId 0, setBackgroundResource(0) removes the background.
		if(showDrawable){
			mButton.setBackgroundResource(drawableId);
		}else {
			if(drawableId!=0) {
				mButton.setBackgroundResource(drawableId);
			}
		}
		return this;
	}
	/**
	 * 设置按钮信息
	 */
	public CcViewHolder setButton(int viewId, String text,int textColor, int drawableId, boolean showDrawable) {
		Button mButton = (Button) getView(viewId);
		if (mButton ==null){return this;}
		mButton.setVisibility(View.VISIBLE);
		mButton.setText(text);
		mButton.setTextColor(textColor);
		if(showDrawable){
			mButton.setBackgroundResource(drawableId);
		}else {
			if(drawableId!=0) {
				mButton.setBackgroundResource(drawableId);
			}
		}
		return this;
	}
	/**
	 * 加载本地路径的图片
	 */
	public CcViewHolder setImageByLocalUrl(int viewId, String url,Context context) {
		ImageView view = (ImageView) getView(viewId);
		if(view ==null){return this;}
		view.setVisibility(View.VISIBLE);
		// Goes through displayLocPath, which takes a local file path instead of a remote URL.
		CcImageLoaderUtil.getIns(context).displayLocPath( url,view);
		return this;
	}

	public CcViewHolder setImageByLocalUrl(int viewId, String url,int default_img,Context context) {
		ImageView view = (ImageView) getView(viewId);
		if(view ==null){return this;}
		view.setVisibility(View.VISIBLE);
		CcImageLoaderUtil.getIns(context).displayLocPath( url,view);
		return this;
	}

	/**
	 * Holds the position from the most recent get call, not necessarily the one the row had when
	 * its listeners were attached.
	 */
	public int getPosition() {
		return mPosition;
	}

}
