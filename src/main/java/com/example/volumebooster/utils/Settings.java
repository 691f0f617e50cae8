package com.example.volumebooster.utils;

import com.example.volumebooster.fragments.EqualizerModel;

/**
 * Equalizer state shared by the screens for the whole process.
 */
public class Settings {
  public static boolean isEditing = false;

  public static boolean isEqualizerEnabled = true;

  public static EqualizerModel equalizerModel;

  public static short bassStrength = 0;

  public static short virtualizerStrength = 0;
}
