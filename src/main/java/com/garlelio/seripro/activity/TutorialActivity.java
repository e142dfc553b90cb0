/*
 * Shows the static tutorial layout and nothing else; all of its content comes from the
 * activity_tutorial resource.
 */
package com.garlelio.seripro.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garlelio.seripro.R;

public class TutorialActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tutorial);
    }
}
