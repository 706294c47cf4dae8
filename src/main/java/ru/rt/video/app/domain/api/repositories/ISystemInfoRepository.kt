/*
 * Declares a repository interface with no members, usable only as a type.
 */
package ru.rt.video.app.domain.api.repositories

interface ISystemInfoRepository
