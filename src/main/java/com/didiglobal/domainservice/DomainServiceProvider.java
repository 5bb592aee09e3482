/*
 * Implements IDomainService, which declares no methods, and adds no members.
 */
package com.didiglobal.domainservice;

public class DomainServiceProvider implements IDomainService {
}
