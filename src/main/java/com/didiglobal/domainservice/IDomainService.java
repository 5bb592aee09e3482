/*
 * An interface with no methods, implemented by DomainServiceProvider.
 */
package com.didiglobal.domainservice;

public interface IDomainService {
}
