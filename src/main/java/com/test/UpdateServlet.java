/*
 * Answers GET /update by loading the same fixed "entity1" row that /get reads and giving it a new
 * random title. It saves the change through the DAO and writes no response body. It sends 404 when
 * the row is missing.
 */
package com.test;

import com.test.model.TestEntity;

import java.io.IOException;
import java.util.UUID;

import javax.ejb.EJB;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet(name = "UpdateServlet", urlPatterns = "/update")
public class UpdateServlet extends HttpServlet {

    private static final long serialVersionUID = 2095212784615117156L;
    @EJB
    private TestDAO dao;

    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        TestEntity entity = dao.getById("entity1");
        if (entity == null) {
            resp.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }

        // The new title is "ENTITY: " followed by a random 36-character UUID string, so each call
        // stores a different value.
        entity.setTitle("ENTITY: " + UUID.randomUUID());

        // The entity came from a separate bean call, so it is detached here and only merge copies
        // the new title into the database.
        dao.save(entity);
    }

}
