package app.settings;

/**
 * The screens that the More tab's menu buttons open (FragmentUtils.openMenuTarget), named after the
 * buttons' action numbers: 5 the voice-tuning phrase menu, 6 the quality classes, 7 the custom
 * species.
 */
public enum MoreMenuTarget {
    ITEM_5,
    ITEM_6,
    ITEM_7
}
