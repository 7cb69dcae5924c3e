/*
 * Fills the cards container with the front face and then the back face built by
 * EnterPriseOneCardView. The screen has a title bar with back shown and the right button hidden.
 */
package com.seldano.cardmade.activity;

import android.widget.LinearLayout;

import com.seldano.cardmade.R;
import com.seldano.cardmade.cardView.EnterPriseOneCardView;
import com.seldano.cardmade.imp.ICardView;

/**
 * 自定义名片: shows both faces of the local card template.
 */
public class CustomCardActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_custom_card;
    }

    @Override
    public boolean isback() {
        return true;
    }

    @Override
    public void initView() {
        ICardView cardView = new EnterPriseOneCardView(this);
        LinearLayout cards = findViewById(R.id.cards);
        // The front is added first, so in the LinearLayout it comes before the back.
        cards.addView(cardView.getFrontCardView());
        cards.addView(cardView.getBackCardView());
    }

    @Override
    public boolean isRight() {
        return false;
    }

    @Override
    public int getDrawableId() {
        // 0 makes BaseActivity skip setting an image on the hidden right button.
        return 0;
    }

    @Override
    public String getBarTitle() {
        return "自定义名片";
    }

    @Override
    public boolean isProgress() {
        return false;
    }
}
