/*
 * Answers GET /get by loading the row whose id is the fixed value "entity1" through the injected
 * DAO bean. It sends 404 when that row is missing and otherwise writes its title as the response
 * body.
 */
package com.test;

import com.test.model.TestEntity;

import java.io.IOException;

import javax.ejb.EJB;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@WebServlet(name = "GetServlet", urlPatterns = "/get")
public class GetServlet extends HttpServlet {

    private static final long serialVersionUID = -1418925883565487980L;
    /**
     * The container injects the stateless bean, so requests call its methods through this field.
     */
    @EJB
    private TestDAO dao;

    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        // The lookup returns null when no row has this id.
        TestEntity entity = dao.getById("entity1");
        if (entity == null) {
            resp.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }

        // The title goes out as plain body text with no content type set.
        resp.getWriter().write(entity.getTitle());
    }

}
