/*
 * Backs a pager of zoomable full-screen images. The constructor inflates one page and starts one
 * image load per URL up front, and it keeps every page for the adapter's lifetime. instantiateItem
 * and destroyItem only attach and detach those stored views, and resetScale sets every page back
 * to zoom 1.
 */
package org.lorvotec.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.imgloader.ImgLoader;

public class CommonImageViewPagerAdapter extends PagerAdapter {

    private List<String> imageUrls;

    private List<View> mViews;

    private List<PhotoView>mPhotoViews;

    public CommonImageViewPagerAdapter(Context context, List<String> imageUrls)
    {
        super();
        this.imageUrls= imageUrls;
        this.mViews=new ArrayList<>();
        mPhotoViews=new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(context);
        // The pages are built in URL order, so page position i always shows imageUrls[i] and the
        // page count equals the URL count.
        for (String imageUrl:imageUrls)
        {
            // Inflating with no parent gives a detached view that instantiateItem can later add to
            // the pager.
            View view = inflater.inflate(R.layout.item_common_image_viewer,null,false);
            mViews.add(view);
            PhotoView photoView=view.findViewById(R.id.iv_image);
            mPhotoViews.add(photoView);
            ImgLoader.displayImg(context,imageUrl,photoView);
        }
    }

    /**
     * Sets every photo's zoom back to 1, including photos on pages not attached to the pager.
     */
    public void resetScale(){
        int photoCount=mPhotoViews==null?0:mPhotoViews.size();
        if(photoCount>0) {
            for (PhotoView photoView : mPhotoViews)
            {
                photoView.setScale(1f);
            }
        }
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViews.get(position));
    }

    /**
     * The stored view itself is returned as the page key, which is why isViewFromObject compares
     * by identity.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViews.get(position));
        return mViews.get(position);
    }



    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    @Override
    public int getCount() {
        return mViews.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }
}
