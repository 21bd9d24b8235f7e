/*
 * Gives each bindable property and binding variable a fixed int id for lookups by number. _all is
 * 0, and the rest run from 1 to 37 with no gaps or repeats, so the mapper's reverse lookup by
 * value finds one name per id.
 */
package com.dravitix.markin;

/**
 * Ids of the bindable properties and binding variables. The binding classes and the view models
 * pass these numbers to notifyPropertyChanged and onFieldChange, so each value must stay as it is.
 */
public class BR {
  /**
   * A change reported with id 0 means the whole object changed, and the binding's onChangeVm marks
   * the vm dirty for it.
   */
  public static final int _all = 0;

  public static final int nameCompany = 1;

  public static final int companyName = 2;

  public static final int descriptionCompany = 3;

  public static final int content = 4;

  public static final int loadImage = 5;

  public static final int aboutCompany = 6;

  public static final int companyEmail = 7;

  public static final int rate = 8;

  public static final int companyPhone = 9;

  public static final int nview = 10;

  public static final int loadImageCompanyFirst = 11;

  public static final int loadImageSecond = 12;

  public static final int loadImageLogo = 13;

  public static final int loadImageCompanyThird = 14;

  public static final int setPoints = 15;

  public static final int companyAbout = 16;

  public static final int loadStatus = 17;

  /**
   * The filter binding turns a change with id 18 into a rebind of the location text.
   */
  public static final int address = 18;

  public static final int emailUser = 19;

  public static final int loadAddress = 20;

  public static final int loadImageThird = 21;

  public static final int followNumber = 22;

  public static final int itemCity = 23;

  public static final int loadImageFirst = 24;

  public static final int loadImageCompanySecond = 25;

  public static final int cityCompany = 26;

  public static final int phoneUser = 27;

  public static final int phone = 28;

  public static final int colorStatus = 29;

  /**
   * The binding variable id that setVariable checks before it calls setVm.
   */
  public static final int vm = 30;

  public static final int companyAddress = 31;

  public static final int phoneCompany = 32;

  public static final int name = 33;

  public static final int userName = 34;

  public static final int isClickable = 35;

  public static final int time = 36;

  public static final int emailCompany = 37;
}
