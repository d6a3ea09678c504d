/*
 * Gives implementing classes the bet slip tax maths by delegating each default method to a new
 * TaxationActions. A fresh instance is made per call, so the interface keeps no state between
 * calls.
 */
package novi.norbevel.library.sportsbook.internal.models;

import java.util.Collections;
import java.util.List;

import kotlin.Triple;

/**
 * Tax maths for bet slip items. The default methods use TaxationActions, and a missing tier list
 * counts as an empty one, so nothing is taxed by it.
 */
public interface TaxationAction {

    default double computeTax(double winnings, List<TierFactor> tierFactors) {
        return new TaxationActions().computeTax(winnings, orEmpty(tierFactors));
    }

    /**
     * Returns the Triple that TaxationActions computes. The winnings, returns and tax bonus tier
     * lists are each passed through orEmpty on their own, so a null in one leaves the others
     * unchanged.
     */
    default Triple<Double, Double, Double> computeNetWinningsFromPriceAndReturns(
            double betPrice,
            double returns,
            List<TierFactor> winningsTierFactors,
            List<TierFactor> returnsTierFactors,
            List<TierFactor> taxBonusTierFactors,
            double maxBetReturns
    ) {
        return new TaxationActions().computeNetWinningsFromPriceAndReturns(
                betPrice,
                returns,
                orEmpty(winningsTierFactors),
                orEmpty(returnsTierFactors),
                orEmpty(taxBonusTierFactors),
                maxBetReturns
        );
    }

    /**
     * Static helper that returns the given list itself, not a copy, whenever it is not null.
     */
    static List<TierFactor> orEmpty(List<TierFactor> tierFactors) {
        return tierFactors == null ? Collections.emptyList() : tierFactors;
    }
}
