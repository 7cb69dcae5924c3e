/*
 * One card template whose front and back come from the enterprise_one layouts. Each getter call
 * inflates a new view with no parent, binds ButterKnife to it, stores it in the base field and
 * returns it through the base getter, so views are never reused. setCardInfo only passes the info
 * up.
 */
package com.seldano.cardmade.cardView;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.seldano.cardmade.R;
import com.seldano.cardmade.bean.CardInfo;

/**
 * 普通公司一的模板
 */

public class EnterPriseOneCardView extends BaseCardView {
    public EnterPriseOneCardView(Context context) {
        super(context);
    }

    @Override
    public View getFrontCardView() {
        fontView = inflater.inflate(R.layout.enterprise_one_front, null);
        ButterKnife.bind(this, fontView);
        return super.getFrontCardView();
    }

    @Override
    public View getBackCardView() {
        backView = inflater.inflate(R.layout.enterprise_one_back, null);
        ButterKnife.bind(this, backView);
        return super.getBackCardView();
    }

    @Override
    public void setCardInfo(CardInfo info) {
        super.setCardInfo(info);
    }
}
