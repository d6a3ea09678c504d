/*
 * Enumerates bet settlement outcomes: plain results, half-void splits, dead-heat variants,
 * each-way win and place fractions from 2 to 6, and Undefined.
 */
package novi.norbevel.library.sportsbook.internal.models.bets

enum class BetResult {
    Lost, Won, Void, HalfLostHalfVoid, HalfWonHalfVoid,
    /**
     * Dead-heat entries run with the first number from 2 to 10 and the second from 1 up to one
     * less than the first, and declaration order follows that pattern.
     */
    DeadHeat2For1, DeadHeat3For1, DeadHeat3For2, DeadHeat4For1, DeadHeat4For2, DeadHeat4For3, DeadHeat5For1, DeadHeat5For2,
    DeadHeat5For3, DeadHeat5For4, DeadHeat6For1, DeadHeat6For2, DeadHeat6For3, DeadHeat6For4, DeadHeat6For5, DeadHeat7For1,
    DeadHeat7For2, DeadHeat7For3, DeadHeat7For4, DeadHeat7For5, DeadHeat7For6, DeadHeat8For1, DeadHeat8For2, DeadHeat8For3,
    DeadHeat8For4, DeadHeat8For5, DeadHeat8For6, DeadHeat8For7, DeadHeat9For1, DeadHeat9For2, DeadHeat9For3, DeadHeat9For4,
    DeadHeat9For5, DeadHeat9For6, DeadHeat9For7, DeadHeat9For8, DeadHeat10For1, DeadHeat10For2, DeadHeat10For3, DeadHeat10For4,
    DeadHeat10For5, DeadHeat10For6, DeadHeat10For7, DeadHeat10For8, DeadHeat10For9,
    /**
     * Each-way entries pair Win then Place for each fraction from 2 to 6.
     */
    EachWayWinFraction2, EachWayPlaceFraction2, EachWayWinFraction3, EachWayPlaceFraction3, EachWayWinFraction4, EachWayPlaceFraction4,
    EachWayWinFraction5, EachWayPlaceFraction5, EachWayWinFraction6, EachWayPlaceFraction6, Undefined
}
