package app.settings;

/**
 * Companion holder of VoiceCommand; its callers use no members.
 */
public final class VoiceCommandCompanion {
}
