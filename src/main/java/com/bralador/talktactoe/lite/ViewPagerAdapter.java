/*
 * FragmentPagerAdapter asks getItem only for positions whose fragment it has not yet created, and
 * getCount fixes the range of positions.
 */
package com.bralador.talktactoe.lite;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The three character picker pages, positions 0 to 2, which the setup screens' bubbles follow.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
	private final Context _context;

	public ViewPagerAdapter(Context context, FragmentManager fm) {
		super(fm);
		_context = context;
	}

	@Override
	public Fragment getItem(int position) {
		if (position == 0) {
			return LayoutOne.newInstance(_context);
		} else if (position == 1) {
			return LayoutTwo.newInstance(_context);
		}
		// Any position other than 0 or 1 falls through to LayoutThree.
		return LayoutThree.newInstance(_context);
	}

	@Override
	public int getCount() {
		// Must stay in step with setImage's three bubble images.
		return 3;
	}
}
