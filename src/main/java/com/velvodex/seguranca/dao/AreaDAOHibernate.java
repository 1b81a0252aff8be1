/*
 * Implements AreaDAO with a HibernateDAO for Area, created in the constructor through
 * HibernateDAOFactory. Writes delegate to add, update and remove, and getArea delegates to get.
 * The listing, search and duplicate check build Criteria or HQL on the helper's session.
 */
package com.velvodex.seguranca.dao;

import com.velvodex.dao.HibernateDAO;
import com.velvodex.seguranca.bean.Area;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;

public class AreaDAOHibernate implements AreaDAO {

	HibernateDAOFactory hibernateDAOFactory = null;
	HibernateDAO<Area> hibernateDAO = null;

	public AreaDAOHibernate() {
		hibernateDAOFactory = new HibernateDAOFactory();
		hibernateDAO = hibernateDAOFactory.getAreaDAO();
	}

	@Override
	public boolean inserir(Area area) throws Exception {
		// Returns true or throws: any failure is rethrown as a plain Exception carrying only the
		// original message, so false never comes back; alterar and excluir work the same way.
		boolean ok = false;
		try {
			hibernateDAO.add(area);
			ok = true;
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
		return ok;
	}

	@Override
	public boolean alterar(Area area) throws Exception {
		boolean ok = false;
		try {
			hibernateDAO.update(area);
			ok = true;
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
		return ok;
	}

	@Override
	public boolean excluir(Area area) throws Exception {
		boolean ok = false;
		try {
			hibernateDAO.remove(area);
			ok = true;
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
		return ok;
	}

	@Override
	public Area getArea(int codigoArea) {
		return hibernateDAO.get(codigoArea);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Area> getListarTodos(String sistema) {
		Criteria criteria = hibernateDAO.getSession().createCriteria(Area.class);
		// MatchMode.START makes a prefix match, e.g. sistema "adm" matches URL "adm/areas" but not
		// "x/adm".
		criteria.add(Restrictions.like("URL", sistema, MatchMode.START));
		return criteria.list();
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Area> getSelecionar(String descricao, String URL, String pastaSistema) {
		// The codigoArea <> 0 term leaves out code 0 and lets each optional filter start with AND.
		// Arguments must be non-null; an empty string drops that filter.
		String sql = "FROM Area WHERE codigoArea <> 0";

		if (!descricao.isEmpty()) {
			sql += " AND descricao like :descricao ";
		}
		if (!URL.isEmpty()) {
			sql += " AND URL like :url ";
		}
		if (!pastaSistema.isEmpty()) {
			sql += " AND URL like :pastaSistema ";
		}

		sql += " ORDER BY descricao";

		Query query = hibernateDAO.getSession().createQuery(sql);
		if (!descricao.isEmpty()) {
			query.setParameter("descricao", descricao + "%");
		}
		if (!URL.isEmpty()) {
			// URL matches anywhere in the column; descricao and pastaSistema match only as
			// prefixes, and pastaSistema also filters the URL column.
			query.setParameter("url", "%" + URL + "%");
		}
		if (!pastaSistema.isEmpty()) {
			query.setParameter("pastaSistema", pastaSistema + "%");
		}

		return query.list();
	}

	@Override
	public boolean isExclusaoLiberada(Area area) {
		return false;
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean isExiste(Area area) {
		
		// Rows with the area's own code are excluded, so saving an existing area with an unchanged
		// description does not flag it as its own duplicate.
		String sql = " FROM Area WHERE descricao	= :descricao AND "
				+ "		codigoArea != '" + area.getCodigoArea() + "'";

		List<Area> lista = hibernateDAO.getSession().createQuery(sql).setParameter("descricao", area.getDescricao()).list();

		if (lista.size() < 1) {
			return false;
		} else {
			return true;
		}
	}
}
