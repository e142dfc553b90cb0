package com.garlelio.seripro.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i_2;
import androidx.fragment.app.n;

import com.garlelio.seripro.fragment.PersonDetailFragment;
import com.garlelio.seripro.fragment.ProfileCreditsFragment;
import com.garlelio.seripro.pojo.PopularPeople.Result;

/**
 * Tabs for a person: 0 details, 1 movie credits, 2 TV credits. titles sets the tab count, so it
 * must have at most three entries.
 */
public class PersonPagerAdapter extends n {
    private String[] titles;
    String profileId;
    Result person;



    public PersonPagerAdapter(i_2 fm, String[] titles, String profileId, Result person) {
        super(fm);
        this.titles = titles;
        this.profileId=profileId;
        this.person=person;


    }


    @Override
    public int d() {
        return titles.length;
    }

    @Override
    public CharSequence f(int position) {
        return titles[position];
    }

    @Override
    public Fragment s(int position) {

        Fragment fragment = null;
        Bundle b;
        switch (position)
        {
            case 0:
                // The person is optional. When given, it goes to the detail fragment as
                // "profileDetails".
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

                // Positions past 2 return null before any arguments are set.
                default: return null;


        }

        fragment.s1(b);
        return fragment;

    }
}
