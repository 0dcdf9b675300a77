/*
 * Pages a fixed list of fragments, taking titles from a separate list that may be null or shorter.
 */
package org.lorvotec.mall.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import org.lorvotec.mall.ui.BaseFragment;

public class CommonViewPagerAdapter<T extends BaseFragment> extends FragmentStatePagerAdapter {

    private List<T>data=null;
    private List<CharSequence>titles=null;
    public CommonViewPagerAdapter(FragmentManager fm, List<T>data, List<CharSequence>titles){
        super(fm);
        this.data=data;
        this.titles=titles;
    }
    /**
     * The fragment at the position is returned from the list passed in, not created afresh here.
     */
    @Override
    public Fragment getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getCount() {
        return data==null?0:data.size();
    }

    /**
     * A null or short title list yields a null title instead of an index error; for example, three
     * fragments with two titles give no title for page 2.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        int titleSize= titles==null?0:titles.size();
        if(position<0||position>=titleSize)
            return null;
        return titles.get(position);
    }
}
