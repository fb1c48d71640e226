/*
 * Declares an empty public class, with no fields, constructors or methods.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

public class ShareImgUrlInteractor {

}
