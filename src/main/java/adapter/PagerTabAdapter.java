package adapter;

import androidx.viewpager.widget.ViewPager;

/**
 * Tabs over a ViewPager: a tab's click (ApkItemClickListener, default kind) shows its page.
 * Nothing in the app creates one.
 */
public class PagerTabAdapter {
    /**
     * Starts null, and this class never sets it.
     */
    public ViewPager viewPager;
}
