/*
 * Hosts two list fragments in main_content, switched by tab_shangwu and tab_gexing. The other two
 * tabs open TemplateActivity or PersonActivity. Both fragments are created once in onCreate and
 * kept in fields, and showTab adds, shows and hides them from those fields. The shangwu tab is
 * shown at start.
 */
package com.seldano.cardmade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.seldano.cardmade.R;
import com.seldano.cardmade.fragment.GexingFragment;
import com.seldano.cardmade.fragment.ShangwuFragment;

/**
 * 主页: the business and personal template lists as tabs, and the entries to all templates and the
 * person centre.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private Fragment shangwuFragment;
    private Fragment gexingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        shangwuFragment = ShangwuFragment.getInstance("shangwu");
        gexingFragment = GexingFragment.getInstance("gexing");
        findViewById(R.id.tab_shangwu).setOnClickListener(this);
        findViewById(R.id.tab_gexing).setOnClickListener(this);
        findViewById(R.id.tab_template).setOnClickListener(this);
        findViewById(R.id.tab_person).setOnClickListener(this);
        // At start shangwu is not added yet, so it is added and shown. gexing is not added either,
        // so nothing is hidden.
        showTab(R.id.tab_shangwu, shangwuFragment, gexingFragment);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_shangwu:
                showTab(R.id.tab_shangwu, shangwuFragment, gexingFragment);
                break;
            case R.id.tab_gexing:
                showTab(R.id.tab_gexing, gexingFragment, shangwuFragment);
                break;
            // These two tabs open new screens and leave the tab selection and fragments unchanged.
            case R.id.tab_template:
                startActivity(new Intent(this, TemplateActivity.class));
                break;
            case R.id.tab_person:
                startActivity(new Intent(this, PersonActivity.class));
                break;
        }
    }

    /**
     * A tab's fragment is added the first time it is chosen, then only shown and hidden, so each
     * list keeps its pages.
     */
    private void showTab(int tabId, Fragment show, Fragment hide) {
        // Selected state is set on both tab views each time, so exactly one of them appears
        // selected.
        findViewById(R.id.tab_shangwu).setSelected(tabId == R.id.tab_shangwu);
        findViewById(R.id.tab_gexing).setSelected(tabId == R.id.tab_gexing);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!show.isAdded()) {
            transaction.add(R.id.main_content, show);
        }
        // Example: choosing gexing after start adds gexing, hides the added shangwu and shows
        // gexing. Switching after that only hides and shows, since both are added.
        if (hide.isAdded()) {
            transaction.hide(hide);
        }
        // commit() schedules the transaction rather than running it immediately.
        transaction.show(show).commit();
    }
}
