/*
 * Stateless session bean that wraps a container-managed JPA entity manager to read TestEntity rows
 * by id and write changes back.
 */
package com.test;

import com.test.model.TestEntity;

import java.io.Serializable;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
public class TestDAO implements Serializable {

    private static final long serialVersionUID = 7273624220735252768L;
    @PersistenceContext
    private EntityManager em;

    public TestEntity getById(String id) {
        // Primary-key lookup that yields null when no row matches.
        return em.find(TestEntity.class, id);
    }

    public void save(TestEntity e) {
        // The merge result is discarded, so the passed object stays detached.
        em.merge(e);
    }
}
