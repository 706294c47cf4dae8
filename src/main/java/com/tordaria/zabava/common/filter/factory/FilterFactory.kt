/*
 * Empty abstract base shared by the filter factory objects; it declares no members.
 */
package com.tordaria.zabava.common.filter.factory

abstract class FilterFactory
