/*
 * A factory object with no members beyond its empty FilterFactory base.
 */
package com.tordaria.zabava.common.filter.factory

object MultiEpgFactory : FilterFactory()
