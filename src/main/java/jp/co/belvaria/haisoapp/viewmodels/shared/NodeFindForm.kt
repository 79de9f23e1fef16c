/*
 * Declares an empty class with no members or constructor parameters.
 */
package jp.co.belvaria.haisoapp.viewmodels.shared

class NodeFindForm
