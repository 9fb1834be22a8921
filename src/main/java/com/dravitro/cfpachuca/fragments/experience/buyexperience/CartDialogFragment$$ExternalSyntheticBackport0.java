/*
 * Declares an empty final class with no members; nothing in it runs.
 */
package com.dravitro.cfpachuca.fragments.experience.buyexperience;

public final class CartDialogFragment$$ExternalSyntheticBackport0 {
}
