/*
 * Cart callbacks: add an experience with its triggering view, buy one, or remove one by id.
 */
package com.dravitro.cfpachuca.fragments.experience.buyexperience;

import android.view.View;

import com.dravitro.cfpachuca.fragments.experience.model.Experience;

public interface CartInterface {
    void onAddToCartClicked(Experience experience, View view);
    void onBuyClicked(Experience experience);
    void onRemovedFromCart(String experienceId);
}
