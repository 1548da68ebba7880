package shared;

/**
 * String ids shared between screens. They are not final, so any code may reassign them.
 */
public abstract class CommonStrings {

  public static int userAgreementTitle = 0x7f11028d;

}
