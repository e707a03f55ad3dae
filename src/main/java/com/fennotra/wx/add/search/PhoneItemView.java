/*
 * A list-row view that inflates layout_listitem into itself, reads an image resource and a
 * description from its PhoneItemView XML attributes, and exposes setters for the image,
 * description, nickname and added marker.
 */
package com.fennotra.wx.add.search;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennotra.wx.R;

/**
 * PhoneItemView类，Item的自定义视图
 *
 */

public class PhoneItemView extends RelativeLayout {

    //图片
    private ImageView image;
    //标题
    private TextView desc;
    //详情
    private TextView nick;

    private TextView add;

    private TypedArray typedArray;
    private int listImage;
    private String listDesc;

    /**
     * Both shorter constructors delegate to the three-argument one, so inflation and attribute
     * reading happen in exactly one place.
     */
    public PhoneItemView(Context context) {
        this(context,null);
    }

    public PhoneItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PhoneItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //将自定义的样式加载进来
        LayoutInflater.from(context).inflate(R.layout.layout_listitem,this);
        try {
            // 获取对应名称的自定义属性
            typedArray = context.obtainStyledAttributes(attrs,R.styleable.PhoneItemView);
            // 值都是通过索引获取的。
            listImage = typedArray.getResourceId(0,0);
            listDesc = typedArray.getString(1);
            // Must run after the inflate above, because it looks up the inflated children.
            setUpdate();
        } finally {
            //注意，TypeArray使用完要及时回收。
            typedArray.recycle();
        }
    }
    /**
     * 作用：主要用于绑定控件
     */
    private void setUpdate() {
        // 找到layout_listitem.xml中对应的控件
        image= (ImageView) findViewById(R.id.list_img);
        desc = (TextView) findViewById(R.id.list_desc);
        nick=(TextView)findViewById(R.id.list_nick);
        add=(TextView)findViewById(R.id.add);

        image.setImageResource(listImage);
        desc.setText(listDesc);
    }

    /**
     * Only true changes the view; false leaves any earlier selected state and text as they are.
     */
    public void setJudgeAdd(boolean judge){
        if (judge){
            add.setSelected(true);
            add.setText("已添加");
        }
    }

    public void SetListImage(int imag){
        image.setImageResource(imag);
    }

    public void SetListDesc(String sd){
        desc.setText(sd);
    }

    public void SetListNick(String sn){
        nick.setText("手机通讯录: "+sn);
    }

    public ImageView  OpenImageObject(){
        return image;
    }
}
