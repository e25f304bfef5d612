/*
 * Shows a three-page swipe guide once and then opens MainActivity. onCreate goes fullscreen and,
 * if the preference key 1.3 is already true, moves straight on. Otherwise it inflates one page per
 * guide drawable, shows the start button on the last page and lets the pager page through that
 * prebuilt list. The start button and the skip link both call finishGuide, which stores the flag,
 * starts MainActivity and finishes, so later launches skip the guide.
 */
package com.eltelin.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltelin.erp.R;
import com.telrodex.util.SharedPreferencesUtils;

import java.util.ArrayList;

public class GuideActivity extends Activity {

    ImageView imageView;
    private ViewPager viewPager;
    private ArrayList<View> pageViews;
    private Button startButton;
    private TextView skipText = null;
    private View pageView;
    private LayoutInflater inflater;
    int currentPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().getDecorView().setSystemUiVisibility(8);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Checked before setContentView so a returning user never inflates the guide; the key must
        // match the one finishGuide writes.
        if ((Boolean) SharedPreferencesUtils.get(this, "1.3", false)) {
            finishGuide();
            return;
        }
        setContentView(R.layout.activity_guide);
        inflater = getLayoutInflater();
        pageViews = new ArrayList<>();
        for (int image : new int[]{R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3}) {
            pageView = inflater.inflate(R.layout.guide_page, null);
            imageView = (ImageView) pageView.findViewById(R.id.guide_image);
            imageView.setImageResource(image);
            pageViews.add(pageView);
        }
        // After the loop pageView is the last page, so only the final page shows and wires the
        // start button.
        startButton = (Button) pageView.findViewById(R.id.guide_start);
        startButton.setVisibility(View.VISIBLE);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishGuide();
            }
        });
        // The skip link belongs to the activity layout, so it is available on every page.
        skipText = (TextView) findViewById(R.id.guide_skip);
        skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishGuide();
            }
        });
        viewPager = (ViewPager) findViewById(R.id.guide_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            // Pages are prebuilt and kept in pageViews; each is added when needed, returned as its
            // own key for isViewFromObject, and removed again without being discarded.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pageViews.get(position));
                return pageViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new GuidePageChangeListener());
    }

    private class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            currentPage = position;
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving with back does not store the flag, so the guide appears again on the next
        // launch.
        super.onBackPressed();
        finish();
    }

    private void finishGuide() {
        SharedPreferencesUtils.put(GuideActivity.this, "1.3", true);
        Intent intent = new Intent(GuideActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
