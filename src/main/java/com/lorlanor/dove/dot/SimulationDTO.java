/*
 * Plain holder for a long id, a reward stone count, a count, a state and a morse string. It has
 * public fields and accessors, with numbers starting at 0 and morse at null.
 */
package com.lorlanor.dove.dot;

public class SimulationDTO {

    /**
     * The underscored name is used unchanged in both the field and its accessors.
     */
    public long simulation_id;
    public int rewardStones;
    public int count;
    public int state;
    public String morse;

    public int getCount() {
        return count;
    }

    public String getMorse() {
        return morse;
    }

    public int getRewardStones() {
        return rewardStones;
    }

    public long getSimulation_id() {
        return simulation_id;
    }

    public int getState() {
        return state;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMorse(String morse) {
        this.morse = morse;
    }

    public void setRewardStones(int rewardStones) {
        this.rewardStones = rewardStones;
    }

    public void setSimulation_id(long simulation_id) {
        this.simulation_id = simulation_id;
    }

    public void setState(int state) {
        this.state = state;
    }


    /**
     * Lists every field except morse, so that string never appears in this text. A new object
     * prints SimulationDTO{simulation_id=0, rewardStones=0, count=0, state=0}.
     */
    @Override
    public String toString() {
        return "SimulationDTO{" +
                "simulation_id=" + simulation_id +
                ", rewardStones=" + rewardStones +
                ", count=" + count +
                ", state=" + state +
                '}';
    }
}
