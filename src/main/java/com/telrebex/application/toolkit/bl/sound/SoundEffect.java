package com.telrebex.application.toolkit.bl.sound;

/**
 * A sound taken from an application resource, played on a state change of a visual element.
 */
public class SoundEffect {
}
