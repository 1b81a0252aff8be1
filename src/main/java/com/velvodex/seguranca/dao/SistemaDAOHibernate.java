/*
 * Implements SistemaDAO with a HibernateDAO for Sistema obtained in the constructor. Insert,
 * update and delete return true, or rethrow any failure as a plain Exception holding the original
 * message. Lookups delegate to get and listAll, while the search and the duplicate check run HQL
 * on the helper's session.
 */
package com.velvodex.seguranca.dao;

import com.velvodex.dao.HibernateDAO;
import com.velvodex.seguranca.bean.Sistema;

import java.util.List;

import org.hibernate.Query;

public class SistemaDAOHibernate implements SistemaDAO {

	HibernateDAOFactory hibernateDAOFactory = null;
	HibernateDAO<Sistema> hibernateDAO = null;

	public SistemaDAOHibernate() {
		hibernateDAOFactory = new HibernateDAOFactory();
		hibernateDAO = hibernateDAOFactory.getSistemaDAO();
	}

	@Override
	public boolean inserir(Sistema sistema) throws Exception {
		boolean ok = false;
		try {
			hibernateDAO.add(sistema);
			ok = true;
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
		return ok;
	}

	@Override
	public boolean alterar(Sistema sistema) throws Exception {
		boolean ok = false;
		try {
			hibernateDAO.update(sistema);
			ok = true;
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
		return ok;
	}

	@Override
	public boolean excluir(Sistema sistema) throws Exception {
		boolean ok = false;
		try {
			hibernateDAO.remove(sistema);
			ok = true;
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
		return ok;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Sistema> getSelecionar(String descricaoPesquisa) {
		// The codigoSistema <> 0 condition leaves out code 0 and gives later filters a WHERE to
		// add AND onto. A null descricaoPesquisa throws; an empty one lists all remaining systems
		// ordered by description.
		String sql = "FROM Sistema WHERE codigoSistema <> 0";

		if (!descricaoPesquisa.isEmpty()) {
			sql += " AND descricao like :descricao ";
		}

		sql += " ORDER BY descricao";

		Query query = hibernateDAO.getSession().createQuery(sql);
		if (!descricaoPesquisa.isEmpty()) {
			// The trailing % makes a prefix match: "Fin" finds "Financeiro" but not "Contas Fin".
			query.setParameter("descricao", descricaoPesquisa + "%");
		}

		return query.list();
	}

	@Override
	public Sistema getSistema(int codigoSistema) {
		return hibernateDAO.get(codigoSistema);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Sistema> getListarTodos() {
		return hibernateDAO.listAll();
	}
	
	@Override
	public void inicialize(Sistema sistema) {
		DAOFactory.getSistemaDAO().getSistema(sistema.getCodigoSistema());
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean isExiste(Sistema sistema) {
		// Looks for another system with the same description. The system's own code is excluded,
		// so an update does not collide with itself.
		String sql = "FROM Sistema WHERE descricao		= 	:descricao AND " + "		codigoSistema 	!= 	'"
				+ sistema.getCodigoSistema() + "'";
		List<Sistema> lista = hibernateDAO.getSession().createQuery(sql).setParameter("descricao", sistema.getDescricao()).list();

		if (lista.size() < 1) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public boolean isExclusaoLiberada(Sistema sistema) {
		return false;
	}
	
}
