/*
 * Supplies the pages of a person screen. The page count and tab titles come from the titles array,
 * and getItem() builds a new fragment for positions 0 to 2 with the profile id in its arguments.
 */
package com.garlelio.seripro.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garlelio.seripro.fragment.PersonDetailFragment;
import com.garlelio.seripro.fragment.ProfileCreditsFragment;
import com.garlelio.seripro.pojo.PopularPeople.Result;

public class PersonPagerAdapter extends FragmentStatePagerAdapter {
    private String[] titles;
    String profileId;
    Result person;



    public PersonPagerAdapter(FragmentManager fm, String[] titles, String profileId, Result person) {
        super(fm);
        this.titles = titles;
        this.profileId=profileId;
        this.person=person;


    }


    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;
        Bundle b;
        switch (position)
        {
            case 0:
                // In both branches the details page gets the profile id; the person passed in is
                // added as "profileDetails" only when it is not null.
                if (person==null) {
                    b = new Bundle();
                    b.putString("profileId", profileId);
                    fragment = new PersonDetailFragment();

                }
                else {
                    b = new Bundle();
                    b.putString("profileId", profileId);
                    b.putSerializable("profileDetails", person);
                    fragment = new PersonDetailFragment();
                }
                break;

            case 1:
                b = new Bundle();
                // The credits pages use the key "profileID", with a capital D, unlike the details
                // page's "profileId", and pages 1 and 2 differ only in their mediaType,
                // "movie_credits" or "tv_credits".
                b.putString("profileID", profileId);
                b.putString("mediaType", "movie_credits");
                fragment = new ProfileCreditsFragment();
                break;
            case 2:
                b = new Bundle();
                b.putString("profileID", profileId);
                b.putSerializable("mediaType", "tv_credits");
                fragment = new ProfileCreditsFragment();
                break;

                // Any position past 2 returns null before setArguments() runs, so a titles array
                // longer than three entries would yield null pages.
                default: return null;


        }

        fragment.setArguments(b);
        return fragment;

    }
}
