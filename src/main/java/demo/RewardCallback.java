package demo;

public interface RewardCallback {
    /**
     * rewarded is true only if the reward fired before close. It is false on close without reward
     * or on ad or load error.
     */
    void onRewardClosed(boolean rewarded);
}
