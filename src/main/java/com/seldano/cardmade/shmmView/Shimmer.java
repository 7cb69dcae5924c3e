package com.seldano.cardmade.shmmView;

/**
 * The splash title's shimmer, from the shimmer library.
 */
public class Shimmer extends com.romainpiel.shimmer.Shimmer {
}
