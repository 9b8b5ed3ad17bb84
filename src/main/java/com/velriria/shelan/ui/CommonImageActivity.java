/*
 * Full-screen photo viewer that closes when the photo is tapped. It shows the static map bitmap
 * when the caller put a "zhanwei" extra and set map beforehand. Otherwise it loads the "url" extra
 * through ImageLoaderManager, with a banner placeholder.
 */
package com.velriria.shelan.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.velriria.shelan.R;
import com.velriria.shelan.base.BaseActivity;
import com.velriria.shelan.manager.ImageLoaderManager;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class CommonImageActivity extends BaseActivity implements
    View.OnClickListener {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_image);
        initViews();
    }
    
    private void initViews() {
        PhotoView photoView = findViewById(R.id.photo_view);
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            
            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
            }
        });
        if (getIntent().getExtras().containsKey("zhanwei")
            && map != null) {
            photoView.setImageBitmap(map);
        } else {
            String url = getIntent().getExtras().getString("url");
            ImageLoaderManager.getImgMager(R.drawable.tupian_moren_banner).loadImg(photoView, url);
        }
    }
    
    /**
     * Static, so a caller sets it before starting this activity, and it stays set across launches
     * until it is overwritten. If it is null, the "zhanwei" key alone does not make the viewer use
     * it.
     */
    public static Bitmap map;
    
    @Override
    public void onClick(View v) {
        
    }
    
}
