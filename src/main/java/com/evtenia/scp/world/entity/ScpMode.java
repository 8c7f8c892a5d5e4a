/*
 * Behaviour modes of Scp173Entity, saved by name and read back as NORMAL when unknown.
 */
package com.evtenia.scp.world.entity;

public enum ScpMode {
    NORMAL,
    STALKING,
    MINING_SCARE
}
