package jp.co.belvaria.haisoapp;

/**
 * Empty class that makes the data binding code generation run.
 */
public class DataBindingTriggerClass {
}
