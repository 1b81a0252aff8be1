/*
 * Implements GrupoDAO over a HibernateDAO for Grupo created in the constructor. Writes delegate to
 * add, update and remove, and any failure is rethrown as a plain Exception with the original
 * message. Searches build HQL or Criteria on the helper's session and are restricted to one
 * system. inicialize reloads the group through a new DAO from DAOFactory and copies its areas onto
 * the caller's instance.
 */
package com.velvodex.seguranca.dao;

import com.velvodex.dao.HibernateDAO;
import com.velvodex.seguranca.bean.Grupo;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Restrictions;

public class GrupoDAOHibernate implements GrupoDAO {

	HibernateDAOFactory hibernateDAOFactory = null;
	HibernateDAO<Grupo> hibernateDAO = null;

	public GrupoDAOHibernate() {
		hibernateDAOFactory = new HibernateDAOFactory();
		hibernateDAO = hibernateDAOFactory.getGrupoDAO();
	}

	@Override
	public boolean inserir(Grupo grupo) throws Exception {
		boolean ok = false;
		try {
			hibernateDAO.add(grupo);
			ok = true;
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
		return ok;
	}

	@Override
	public boolean alterar(Grupo grupo) throws Exception {
		boolean ok = false;
		try {
			hibernateDAO.update(grupo);
			ok = true;
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
		return ok;
	}

	@Override
	public boolean excluir(Grupo grupo) throws Exception {
		boolean ok = false;
		try {
			hibernateDAO.remove(grupo);
			ok = true;
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
		return ok;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Grupo> getSelecionar(String descricaoPesquisa, int codigoSistema) {
		// codigoSistema is an int joined straight into the HQL. descricaoPesquisa must be
		// non-null, and an empty string drops the prefix filter; for example, "Adm" matches
		// "Administradores".
		String sql = "FROM Grupo WHERE codigoSistema = " + codigoSistema;

		if (!descricaoPesquisa.isEmpty()) {
			sql += " AND descricao like :descricao ";
		}

		sql += " ORDER BY descricao";

		Query query = hibernateDAO.getSession().createQuery(sql);
		if (!descricaoPesquisa.isEmpty()) {
			query.setParameter("descricao", descricaoPesquisa + "%");
		}

		return query.list();
	}

	@Override
	public Grupo getGrupo(int codigoGrupo) {
		return hibernateDAO.get(codigoGrupo);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Grupo> getListarTodos(int codigoSistema) {
		Criteria criteria = hibernateDAO.getSession().createCriteria(Grupo.class);
		// The alias joins the sistema association, so the restriction can compare that system's
		// codigoSistema property.
		criteria.createAlias("sistema", "s");
		criteria.add(Restrictions.eq("s.codigoSistema", codigoSistema));
		return criteria.list();
	}

	@Override
	public void inicialize(Grupo grupo) {
		// The group is re-read through a separate DAO instance, and its areas are assigned to the
		// caller's object.
		Grupo g = DAOFactory.getGrupoDAO().getGrupo(grupo.getCodigoGrupo());
		g.getAreas();
		grupo.setAreas(g.getAreas());
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean isExiste(Grupo grupo) {

		// The group's own code is excluded, so saving an existing group unchanged is not reported
		// as a duplicate of itself.
		String sql = "FROM Grupo WHERE descricao	= :descricao AND "
				+ "		codigoGrupo != '" + grupo.getCodigoGrupo() + "'";

		List<Grupo> lista = hibernateDAO.getSession().createQuery(sql).setParameter("descricao", grupo.getDescricao()).list();

		if (lista.size() < 1) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public boolean isExclusaoLiberada(Grupo grupo) {
		return false;
	}

}
