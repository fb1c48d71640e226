/*
 * An empty class with no fields or methods, so it carries no data.
 */
package com.java.onebuy.Http.Old.Http.Model.Task;

public class TaskShareCommitModel {
}
