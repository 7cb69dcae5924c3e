package com.seldano.cardmade.imp;

import android.view.View;

import com.seldano.cardmade.bean.CardInfo;

/**
 * A card template: its two faces and the info shown on them.
 */
public interface ICardView {
    View getFrontCardView();

    View getBackCardView();

    void setCardInfo(CardInfo info);
}
