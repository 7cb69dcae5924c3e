package com.seldano.cardmade.cardView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.seldano.cardmade.bean.CardInfo;
import com.seldano.cardmade.imp.ICardView;

/**
 * Default ICardView holding the context, an inflater built from it, the card info and the front
 * and back views. The getters return whatever views a subclass has stored, null until then, and
 * setCardInfo only keeps the info.
 */
public class BaseCardView implements ICardView {
    public Context context;
    public View fontView;
    public View backView;
    public LayoutInflater inflater;
    public CardInfo info;

    public BaseCardView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getFrontCardView() {
        return fontView;
    }

    @Override
    public View getBackCardView() {
        return backView;
    }

    @Override
    public void setCardInfo(CardInfo info) {
        this.info = info;
    }
}
