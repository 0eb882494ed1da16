/*
 * Chooses which reward controller handles a rewarded video by asking a fixed sequence of
 * controller classes whether they accept the given activity and ad material, then building the
 * first one that does. The same order of material checks drives getRewardType, so the reward type
 * can be read without creating a controller.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.factory;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.model.AdMaterial;

public class RewardControllerFactory {
  // The first matching controller wins, so the order of the checks matters.
  public static RewardController createRewardController(TTBaseVideoActivity activity, AdMaterial material) {
    // This is the only check that looks at the activity as well as the material, and it runs
    // before all the material-only checks below.
    if (ActivityRewardController.supports(activity, material)) {
      return new ActivityRewardController(activity, material);
    }
    // Beta is tested before Alpha, so material that both accept gets a Beta controller.
    if (BetaRewardController.isApplicable(material)) {
      return new BetaRewardController(activity, material);
    }
    if (AlphaRewardController.isApplicable(material)) {
      return new AlphaRewardController(activity, material);
    }
    if (GammaRewardController.isApplicable(material)) {
      return new GammaRewardController(activity, material);
    }
    if (DeltaRewardController.isApplicable(material)) {
      return new DeltaRewardController(activity, material);
    }
    if (EpsilonRewardController.isApplicable(material)) {
      return new EpsilonRewardController(activity, material);
    }
    if (ZetaRewardController.isApplicable(material)) {
      return new ZetaRewardController(activity, material);
    }
    if (EtaRewardController.isApplicable(material)) {
      return new EtaRewardController(activity, material);
    }
    if (ThetaRewardController.isApplicable(material)) {
      return new ThetaRewardController(activity, material);
    }
    if (IotaRewardController.isApplicable(material)) {
      return new IotaRewardController(activity, material);
    }

    // Null when no check accepts; callers must handle a missing controller.
    return null;
  }

  /**
   * Returns the type from the first controller whose check accepts the material, in the order of
   * createRewardController's material checks, so the type is that of the controller it builds.
   */
  public static int getRewardType(AdMaterial material) {
    // The activity-aware check has no counterpart here because only the material is available, so
    // the chain starts with Beta.
    if (BetaRewardController.isApplicable(material)) {
      return BetaRewardController.rewardTypeOf(material);
    }
    if (AlphaRewardController.isApplicable(material)) {
      return AlphaRewardController.rewardTypeOf(material);
    }
    if (GammaRewardController.isApplicable(material)) {
      return GammaRewardController.rewardTypeOf(material);
    }
    if (DeltaRewardController.isApplicable(material)) {
      return DeltaRewardController.rewardTypeOf(material);
    }
    if (EpsilonRewardController.isApplicable(material)) {
      return EpsilonRewardController.rewardTypeOf(material);
    }
    if (ZetaRewardController.isApplicable(material)) {
      return ZetaRewardController.rewardTypeOf(material);
    }
    if (EtaRewardController.isApplicable(material)) {
      return EtaRewardController.rewardTypeOf(material);
    }
    if (ThetaRewardController.isApplicable(material)) {
      return ThetaRewardController.rewardTypeOf(material);
    }
    if (IotaRewardController.isApplicable(material)) {
      return IotaRewardController.rewardTypeOf(material);
    }
    // Reached when no material check accepts, the same case in which createRewardController
    // returns null unless the activity check accepted.
    return -1;
  }
}
