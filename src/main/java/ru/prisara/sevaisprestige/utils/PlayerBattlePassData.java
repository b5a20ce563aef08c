/*
 * Holds one player's prestige total and the ids of rewards already claimed; canClaim combines both
 * to decide whether a reward may be given.
 */
package ru.prisara.sevaisprestige.utils;

import java.util.ArrayList;
import java.util.List;

public class PlayerBattlePassData {

    private int prestige;
    private final List<Integer> claimedRevards = new ArrayList<>();

    public PlayerBattlePassData() {
        this.prestige = 0;
    }

    public int getPrestige() {
        return prestige;
    }

    public void addPrestige(int amount) {
        this.prestige += amount;
    }

    public void setPrestige(int amount) {
        this.prestige = amount;
    }

    public void reducePrestige(int amount) {
        // Floors at zero, so 5 minus 8 gives 0; addPrestige and setPrestige have no such floor.
        this.prestige = Math.max((prestige - amount), 0);
    }

    public void claimRevard(int revardId) {
        this.claimedRevards.add(revardId);
    }

    public void claimRevard(List<Integer> claimedRevards) {
        this.claimedRevards.addAll(claimedRevards);
    }

    public boolean isClaimed(int revardId) {
        return this.claimedRevards.contains(revardId);
    }

    public boolean canClaim(BattlePassRevard passRevard) {
        // Equal prestige is enough: 10 against a need of 10 passes if the id is unclaimed.
        return this.getPrestige() >= passRevard.getPrestige() && !this.isClaimed(passRevard.getId());
    }

    public List<Integer> getClaimedRevards() {
        return claimedRevards;
    }
}
