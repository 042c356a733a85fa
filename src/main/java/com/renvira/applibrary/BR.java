package com.renvira.applibrary;

/**
 * Integer IDs for the library's data binding variables. As in an app build, they take the app's
 * ids (com.renvira.learn.BR), so a library binding gets the same id from either class. _all (0)
 * stands for every property in change notifications.
 */
public class BR {
  public static final int _all = 0;

  public static final int answerQuestions = 1;

  public static final int banner = 3;

  public static final int collectionTopic = 4;

  public static final int enableEdit = 7;

  public static final int homework = 9;

  public static final int homeworkTeacher = 10;

  public static final int info = 12;

  public static final int latestCourse = 13;

  public static final int letterBean = 14;

  public static final int link = 15;

  public static final int lvideo = 16;

  public static final int name = 17;

  public static final int password = 19;

  public static final int qa = 20;

  public static final int remarkMsg = 22;

  public static final int scheduleYear = 24;

  public static final int schoolBean = 25;

  public static final int student = 28;

  public static final int traditionAssignment = 30;

  public static final int type = 31;

  public static final int userInfo = 32;

  public static final int videoCollection = 33;

  public static final int videoCommit = 34;

  public static final int yearMonthBean = 35;
}
