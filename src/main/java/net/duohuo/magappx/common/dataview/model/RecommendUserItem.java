package net.duohuo.magappx.common.dataview.model;

/**
 * Recommended users: the fields of a block of subscriptions.
 */
public class RecommendUserItem extends RecommendSubscribeItem {
}
