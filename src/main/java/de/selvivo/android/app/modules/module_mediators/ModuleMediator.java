package de.selvivo.android.app.modules.module_mediators;

import android.content.Context;
import android.os.Bundle;

/**
 * This class mediates between modules. All modules show views by calling its methods and so on.
 */

public interface ModuleMediator {

  /**
   * The boolean argument is passed along to the implementation unchanged, and this interface says
   * nothing about what it means.
   */
  void logout(boolean val);

  void openPaymentWall(Bundle bundle);

  void showMainScreen();

  void openCourse(Bundle bundle);

  void openLecture(Bundle bundle);

  void showBookmatcherBookPage();

  void showBookmarkList(Bundle bundle);

  void showSlider(Bundle bundle);

  void showOnbording(Bundle bundle);

  void showLogin();

  void showRegistration();

  void showConfirmationScreen(Bundle bundle);

  /**
   * This is the only method that takes a Context, so callers must supply one here instead of the
   * mediator using its own.
   */
  void showFeedbackView(Context context, String from);

  void openSettings();

  void unlockContent();

  void unlockContent(Bundle bundle);
}
